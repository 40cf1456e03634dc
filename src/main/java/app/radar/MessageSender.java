package app.radar;

/**
 * Every kind makes the same call, target.l(value); kind picks a branch but changes nothing.
 */
public final class MessageSender extends i2.h_2 implements h2.a {
    public final int kind;
    public final h2.c_2 target;
    public final String value;

    public MessageSender(h2.c_2 target, String value, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public final void run() {
        int i = this.kind;
        String str = this.value;
        h2.c_2 message = this.target;
        switch (i) {
            case 0:
                message.l(str);
                return;
            case 1:
                message.l(str);
                return;
            default:
                message.l(str);
                return;
        }
    }

    /**
     * Sends once and returns X1.m_2.a whatever the kind.
     */
    @Override
    public final Object b() {
        X1.m_2 unit = X1.m_2.a;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
