package com.velrevio.sgj.oper.utils;

import com.velrevio.sgj.oper.service.PlayService;

/**
 * Holds the bound voice-playing service for the screens that play voice notes.
 */
public class AppCache {
    private static PlayService playService;

    public static PlayService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayService service) {
        playService = service;
    }
}
