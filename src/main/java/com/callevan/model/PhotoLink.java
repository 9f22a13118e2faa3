/*
 * Serializable record of one scraped link: target URL, thumbnail URL, title.
 */
package com.callevan.model;

import java.io.Serializable;

public class PhotoLink implements Serializable {

    public String title;

    public String thumbnailUrl;

    public String url;

}
