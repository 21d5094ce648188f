package com.ch.base;

/**
 * A response read as a plain bean, with no envelope around it.
 */
public class ResponseData {
}
