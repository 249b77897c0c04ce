package com.brarovia.newyunketang.base;

/**
 * Posted when the screen-recording setting changes; open screens re-apply it.
 */
public class RippingRefreshEvent {
}
