package cn.finalteam.rxgalleryfinal.rxbus;

/**
 * Stand-in for RxGalleryFinal's result subscriber (the library is not served): the picker hands
 * each result to onEvent.
 */
public abstract class RxBusResultDisposable<T> {

    public abstract void onEvent(T event) throws Exception;
}
