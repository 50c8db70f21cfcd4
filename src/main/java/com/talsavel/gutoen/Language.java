/*
 * Enum of supported languages, each holding its language code, which toString returns instead of
 * the constant's name.
 */
package com.talsavel.gutoen;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum  Language {
    AUTO_DETECT          (""),
    ENGLISH              ("en"),
    GUJARATI                ("gu"),
    HINDI   ("hi");

 

    private final String language;
    private Map<Language, String> localizedCache = new ConcurrentHashMap<>();

    Language(String language) {
        this.language = language;
    }

    /**
     * Reverse of toString: an exact, case-sensitive match on the code, so "gu" gives GUJARATI; an
     * unknown code returns null.
     */
    public static Language fromString(String language) {
        for(Language l : Language.values()) {
            if(l.toString().equals(language))
                return l;
        }
        return null;
    }

    @Override
    public String toString() {
        return language;
    }
}
