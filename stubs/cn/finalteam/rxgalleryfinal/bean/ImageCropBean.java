package cn.finalteam.rxgalleryfinal.bean;

/**
 * Stand-in for RxGalleryFinal's picked image (the library is not served).
 */
public class ImageCropBean extends MediaBean {
}
