package com.talsavel.gutoen.Model;

import java.util.ArrayList;

/**
 * One phrase of a dictionary answer with its meanings; use_in_sentence holds the numbered
 * meanings as shown.
 */
public class OnlineDictionaryData {
    public int row_ID;
    public String searched_word;
    public String phrase_word;
    public String use_in_sentence;
    public ArrayList<DictionaryDataModel> array_meanings = new ArrayList<>();

    public void setDictionaryMeaningData(ArrayList<DictionaryDataModel> array_meanings) {
        this.array_meanings = array_meanings;
    }
}
