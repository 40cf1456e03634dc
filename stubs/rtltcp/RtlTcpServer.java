// Stand-in for an RTL-SDR dongle behind its rtl_tcp server (a device, no library). It listens on
// 127.0.0.1, greets each client with rtl_tcp's 12-byte header ("RTL0", tuner type, gain count, both
// big-endian 32-bit), then streams 8-bit unsigned I/Q pairs, at the commanded sample rate, of the
// tones its arguments name (in Hz, as heard when tuned near them). It applies the 5-byte commands
// (command byte, big-endian 32-bit value): 1 tunes the centre frequency, 2 sets the sample rate;
// the others are taken and ignored. Until it is tuned it sends silence.
// Run: java -cp target/classes rtltcp.RtlTcpServer PORT TONE_HZ...
package rtltcp;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class RtlTcpServer implements Closeable {
    public static final int TUNER_R820T = 5;

    private final ServerSocket server;
    private final int tunerType;
    private final long[] toneHz;
    private volatile long centerHz;
    private volatile long sampleRate = 2_048_000L;

    public RtlTcpServer(int port, int tunerType, long... toneHz) throws IOException {
        this.server = new ServerSocket(port, 4, InetAddress.getLoopbackAddress());
        this.tunerType = tunerType;
        this.toneHz = toneHz.clone();
        Thread acceptor = new Thread(this::serve, "rtl_tcp");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket client = server.accept()) {
                Thread commands = new Thread(() -> readCommands(client), "rtl_tcp commands");
                commands.setDaemon(true);
                commands.start();
                stream(client.getOutputStream());
            } catch (IOException e) {
                // The client left or the server closed: wait for the next client.
            }
        }
    }

    private void readCommands(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (true) {
                int command = in.readUnsignedByte();
                long value = in.readInt() & 0xFFFFFFFFL;
                if (command == 1) {
                    centerHz = value;
                } else if (command == 2) {
                    sampleRate = value;
                }
            }
        } catch (IOException e) {
            // Connection closed.
        }
    }

    private void stream(OutputStream raw) throws IOException {
        DataOutputStream out = new DataOutputStream(raw);
        out.writeBytes("RTL0");
        out.writeInt(tunerType);
        out.writeInt(29);
        out.flush();
        byte[] block = new byte[16384];
        long n = 0;
        long start = System.nanoTime();
        long sent = 0;
        while (true) {
            long center = centerHz;
            long rate = sampleRate;
            for (int k = 0; k < block.length; k += 2, n++) {
                double i = 0, q = 0;
                if (center != 0) {
                    for (long tone : toneHz) {
                        // The tuner passes only what lies within the sample rate around the centre.
                        if (Math.abs(tone - center) * 2 >= rate) {
                            continue;
                        }
                        // Phase kept exact in integers: offset·n mod rate, as a fraction of a turn.
                        double turn = Math.floorMod((tone - center) * n, rate) / (double) rate;
                        i += Math.cos(2 * Math.PI * turn) * 100.0 / toneHz.length;
                        q += Math.sin(2 * Math.PI * turn) * 100.0 / toneHz.length;
                    }
                }
                block[k] = (byte) Math.round(127.5 + i);
                block[k + 1] = (byte) Math.round(127.5 + q);
            }
            out.write(block);
            sent += block.length / 2;
            // Paced as a dongle is: no faster than the sample rate.
            long ahead = sent * 1_000_000_000L / rate - (System.nanoTime() - start);
            if (ahead > 1_000_000L) {
                try {
                    Thread.sleep(ahead / 1_000_000L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        long[] tones = new long[args.length - 1];
        for (int k = 1; k < args.length; k++) {
            tones[k - 1] = Long.parseLong(args[k]);
        }
        RtlTcpServer server = new RtlTcpServer(Integer.parseInt(args[0]), TUNER_R820T, tones);
        System.out.println("rtl_tcp on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
