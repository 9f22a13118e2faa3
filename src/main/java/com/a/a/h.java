package com.a.a;

/**
 * Receives the path of a saved picture file.
 */
public interface h {
    void a(String path);
}
