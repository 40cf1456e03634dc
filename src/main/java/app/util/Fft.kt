package app.util

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * n must be a power of two because fftInPlace needs it. pcm is zero-padded or truncated to
 * n. The result holds n/2 dB values, for bins 0 until n/2.
 */
fun computeSpectrum(
    pcm: ShortArray, n: Int, reuse: app.radar.SampleBuffer?
): FloatArray {
    val re: DoubleArray
    val im: DoubleArray
    // The buffer is reused only when its size matches n. im must be zeroed because the FFT
    // writes into it. re needs no clearing because the loop below writes every element.
    if (reuse != null && reuse.size == n) {
        im = reuse.imag
        java.util.Arrays.fill(im, 0.0)
        re = reuse.real
    } else {
        re = DoubleArray(n)
        im = DoubleArray(n)
    }
    // Hann window applied to the normalized samples
    for (i in 0 until n) {
        // Dividing by 32768 maps Shorts into [-1, 1).
        val sample = if (i < pcm.size) pcm[i] / 32768.0 else 0.0
        // The Hann weight is 0 at i = 0 and at i = n - 1, and peaks near i = (n - 1) / 2.
        val w = 0.5 - 0.5 * cos(2.0 * PI * i / (n - 1))
        re[i] = w * sample
    }
    fftInPlace(re, im)
    val half = n / 2
    val db = FloatArray(half)
    for (i in 0 until half) {
        val real = re[i]; val imag = im[i]
        // With Hann weights summing to about n/2, a sine of amplitude A peaks at about
        // A·n/4. Dividing by n/4 therefore makes a full-scale sine read about 0 dB. For n
        // = 1024 the divisor is 256.
        val mag = sqrt(real * real + imag * imag) / (n / 4.0)
        // The 1e-9 offset keeps log10 finite for silent bins, which floor at -180 dB.
        db[i] = (20.0 * log10(mag + 1e-9)).toFloat()
    }
    return db
}

/**
 * Iterative radix-2 FFT done in place. re and im must have the same length, and that
 * length must be a power of two. Input of length 0 or 1 is returned unchanged.
 */
fun fftInPlace(re: DoubleArray, im: DoubleArray) {
    val n = re.size
    var j = 0
    // Bit-reversal reorder: j tracks i with its bits reversed. For n = 8 this swaps 1↔4
    // and 3↔6, and every other index stays put.
    for (i in 1 until n) {
        var bit = n shr 1
        while ((j and bit) != 0) { j = j xor bit; bit = bit shr 1 }
        j = j xor bit
        if (i < j) {
            val swapRe = re[i]; re[i] = re[j]; re[j] = swapRe
            val swapIm = im[i]; im[i] = im[j]; im[j] = swapIm
        }
    }
    var len = 2
    while (len <= n) {
        // Each stage doubles len until it reaches n. At len = 2 the step factor w is (-1,
        // 0).
        val ang = -2.0 * PI / len
        val wre = cos(ang); val wim = sin(ang)
        var i = 0
        while (i < n) {
            var curRe = 1.0; var curIm = 0.0
            val half = len / 2
            for (k in 0 until half) {
                val a = i + k
                val b = a + half
                val ure = re[a]; val uim = im[a]
                val vre = re[b] * curRe - im[b] * curIm
                val vim = re[b] * curIm + im[b] * curRe
                re[a] = ure + vre; im[a] = uim + vim
                re[b] = ure - vre; im[b] = uim - vim
                // The twiddle advances by complex multiplication with w, so cos and sin
                // run once per stage instead of once per k.
                val nxt = curRe * wre - curIm * wim
                curIm = curRe * wim + curIm * wre
                curRe = nxt
            }
            i += len
        }
        len = len shl 1
    }
}
