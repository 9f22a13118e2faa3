/*
 * Fetches pages through DocumentLoader.fetch, which retries, and pulls data out of the HTML with
 * jsoup selectors. The two static methods share no state. They differ on failure: loadHomeLinks
 * returns null and loadPageOptions returns an empty list.
 */
package com.callevan.scrape;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import com.callevan.model.PhotoLink;
import com.callevan.network.DocumentLoader;

public class Scraper {

    public static List<PhotoLink> loadHomeLinks() {
        final String url = "http://77.bbs560.com/xz/cn/";
        Document document = DocumentLoader.fetch(url);
        // Null here means fetch used up its retries, and callers must tell this apart from an
        // empty list.
        if (document == null) {
            return null;
        }

        // Plain-text anchors are left out: each kept anchor wraps its thumbnail.
        Elements links = document.select("a:has(> *)");

        List<PhotoLink> photoLinks = new ArrayList<>();
        for (Element a : links) {
            String linkHref = a.attr("href");
            // Anchors whose href contains "jpg" are dropped, so only links to pages are kept;
            // title is never set.
            if (!linkHref.contains("jpg")) {
                PhotoLink photoLink = new PhotoLink();
                photoLink.url = linkHref;
                // Takes the src of the anchor's first child.
                photoLink.thumbnailUrl = a.child(0).attr("src");
                photoLinks.add(photoLink);
            }
        }
        return photoLinks;
    }


    /**
     * Load all the page options
     */
    public static List<String> loadPageOptions(String url) {

        List<String> pageLinks = new ArrayList<>();

        Document document = DocumentLoader.fetch(url);

        // A failed fetch gives an empty list, the same result as a page with no option elements.
        if (document == null) {
            return pageLinks;
        }
        Elements links = document.select("option");
        for (Element a : links) {
            String pageText = a.text();
            String titleUrl = a.attr("value");
            // Text and value are joined with no separator: text "Page 2" and value "p2.html" give
            // "Page 2p2.html".
            pageLinks.add(pageText + titleUrl);
        }

        return pageLinks;
    }
}
