/*
 * Stand-in for the SHA1PRNG SecureRandom of Android's old "Crypto" provider
 * (org.apache.harmony.security.provider.crypto, gone from Android 7 on; no registry serves it). The SDK's
 * AESUtils registers it under this name to derive the "remember password" key from a fixed seed, so what matters is
 * what the original gave: seeded before its first use, the same seed yields the same bytes. The bytes are a SHA-1
 * stream over the seed and a counter; used unseeded, it seeds itself from the system's SecureRandom.
 */
package org.apache.harmony.security.provider.crypto;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public class SHA1PRNG_SecureRandomImpl extends SecureRandomSpi implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] seed;
    private long counter;
    private byte[] block = new byte[0];
    private int used;

    @Override
    protected synchronized void engineSetSeed(byte[] more) {
        seed = seed == null ? more.clone() : concat(seed, more);
        counter = 0;
        block = new byte[0];
        used = 0;
    }

    @Override
    protected synchronized void engineNextBytes(byte[] bytes) {
        if (seed == null) {
            seed = new SecureRandom().generateSeed(20);
        }
        for (int i = 0; i < bytes.length; i++) {
            if (used == block.length) {
                byte[] count = new byte[8];
                for (int b = 0; b < 8; b++) {
                    count[b] = (byte) (counter >>> (56 - 8 * b));
                }
                counter++;
                block = sha1(concat(seed, count));
                used = 0;
            }
            bytes[i] = block[used++];
        }
    }

    @Override
    protected byte[] engineGenerateSeed(int numBytes) {
        return new SecureRandom().generateSeed(numBytes);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
