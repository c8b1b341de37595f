/*
 * A Glide cache Key that adds nothing to the disk cache digest, shared through one static
 * instance.
 */
package app.cache.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {  }
}
