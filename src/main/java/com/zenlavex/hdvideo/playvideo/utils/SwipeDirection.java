/*
 * Names the four directions a swipe can take: left, right, up, down.
 */
package com.zenlavex.hdvideo.playvideo.utils;

public enum SwipeDirection {
    LEFT,
    RIGHT,
    UP,
    DOWN;

    private SwipeDirection() {
    }
}
