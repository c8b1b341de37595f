package cn.finalteam.rxgalleryfinal.imageloader;

/**
 * Stand-in for RxGalleryFinal's image loader choice (the library is not served).
 */
public enum ImageLoaderType {
    GLIDE
}
