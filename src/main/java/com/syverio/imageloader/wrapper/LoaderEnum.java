/*
 * It has a single constant, so only one loader can be chosen.
 */
package com.syverio.imageloader.wrapper;

/**
 * The image library behind the image loader.
 */
public enum LoaderEnum {
    GLIDE
}
