package com.callevan.scrape;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import com.callevan.model.PhotoLink;
import com.callevan.model.SectionInfo;
import com.callevan.network.DocumentLoader;

/**
 * Loads the drawer's sections, their album pages and the albums' images; every network read goes
 * through DocumentLoader.fetch.
 */
public class PageLoader {

    /**
     * One URL per entry of R.array.mm131_section_name_arry, in the same order.
     */
    private static final String[] SECTION_URLS = {
            "http://www.mm131.com/xinggan/",
            "http://www.mm131.com/qingchun/",
            "http://www.mm131.com/xiaohua/",
            "http://www.mm131.com/chemo/",
    };

    /**
     * Returns null when the section page cannot be fetched; its page count is the number of its
     * page options.
     */
    public static SectionInfo loadSection(int position) {
        String url = SECTION_URLS[position];
        Document document = DocumentLoader.fetch(url);
        if (document == null) {
            return null;
        }
        SectionInfo section = new SectionInfo();
        section.url = url;
        section.name = document.title();
        section.pageCount = document.select("select.page option").size();
        return section;
    }

    /**
     * Page 1 is the section's own URL, page n is list_n.html beside it; an empty list when it
     * cannot be fetched. Anchors without a thumbnail inside are skipped.
     */
    public static List<PhotoLink> loadPage(SectionInfo section, int page) {
        List<PhotoLink> photoLinks = new ArrayList<>();
        Document document = DocumentLoader.fetch(page > 1 ? section.url + "list_" + page + ".html" : section.url);
        if (document == null) {
            return photoLinks;
        }
        for (Element a : document.select("div.list a:has(> *)")) {
            Element img = a.child(0);
            PhotoLink photoLink = new PhotoLink();
            photoLink.url = a.absUrl("href");
            photoLink.thumbnailUrl = img.absUrl("src");
            photoLink.title = img.attr("alt");
            photoLinks.add(photoLink);
        }
        return photoLinks;
    }

    /**
     * The album's image URLs; an empty list when its page cannot be fetched.
     */
    public static List<String> loadPhotos(PhotoLink album) {
        List<String> photos = new ArrayList<>();
        Document document = DocumentLoader.fetch(album.url);
        if (document == null) {
            return photos;
        }
        for (Element img : document.select("div.content-pic img")) {
            photos.add(img.absUrl("src"));
        }
        return photos;
    }
}
