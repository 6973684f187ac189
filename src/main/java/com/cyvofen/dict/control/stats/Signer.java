/*
 * Hashes a string with MessageDigest and formats the digest as fixed-width hex.
 */
package com.cyvofen.dict.control.stats;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs an upload: the lower-case hex MD5 of its UTF-8 bytes, 32 characters.
 */
public final class Signer {
  private Signer() {
  }

  public static String sign(String content) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(Charset.forName("UTF-8")));
      // Signum 1 makes BigInteger read the digest as a positive number, and the 032 width restores
      // leading zeros that BigInteger drops. A null content throws NullPointerException.
      return String.format("%032x", new BigInteger(1, digest));
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide MD5, so this branch is not expected to run in practice.
      throw new IllegalStateException(e);
    }
  }
}
