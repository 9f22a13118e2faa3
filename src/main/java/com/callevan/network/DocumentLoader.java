package com.callevan.network;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class DocumentLoader {


    /**
     * Static and reset on each call, so concurrent fetches from several threads share and disturb
     * one counter.
     */
    private static int attemptCount = 0;

    // allow up to 10 reconnect times
    private static final int TRY_TIMES = 10;


    /**
     * Retrives the document of a link.
     *
     * @param url is the link which will be retrieved
     * @return Document
     */
    public static Document fetch(String url) {

        Document document = null;
        // every document gets its own reconnect attempts
        attemptCount = 0;
        do {
            try {
                // Waits 300 ms before every attempt, including the first, so a fetch always takes
                // at least 300 ms.
                Thread.sleep(300);
                document = Jsoup.connect(url).userAgent("Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2272.89 Safari/537.36").get();
                DebugLog.log("document connected");
            } catch (IOException e) {
                DebugLog.log("document connect exception: " + e.toString() + "\ntrying connect again...");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // try again if failed
        } while (++attemptCount <= TRY_TIMES && document == null);

        return document;
    }
}
