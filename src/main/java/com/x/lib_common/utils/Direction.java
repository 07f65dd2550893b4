package com.x.lib_common.utils;

/**
 * Four directions, each naming a start and end along one axis.
 */
public enum  Direction {
    LEFT_TO_RIGHT,
    TOP_TO_BOTTOM,
    RIGHT_TO_LEFT,
    BOTTOM_TO_TOP
}
