package cn.finalteam.rxgalleryfinal.bean;

/**
 * Stand-in for RxGalleryFinal's picked media (the library is not served): the file's path.
 */
public class MediaBean {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
