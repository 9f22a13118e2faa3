/*
 * Serializable section record; pageCount above zero turns on spinner paging in MainActivity.
 */
package com.callevan.model;

import java.io.Serializable;

public class SectionInfo implements Serializable {

    public String url;

    public String name;

    public int pageCount;
}
