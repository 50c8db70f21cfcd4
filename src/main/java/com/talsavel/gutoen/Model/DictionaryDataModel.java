package com.talsavel.gutoen.Model;

/**
 * One meaning of a dictionary phrase.
 */
public class DictionaryDataModel {
    public String meaning_text;
}
