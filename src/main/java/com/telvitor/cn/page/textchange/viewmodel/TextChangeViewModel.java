/*
 * Thin view model that owns one repository per instance and forwards calls to it. The screen
 * triggers loads with getCharactersData and auditText and watches the results through the
 * repository's own LiveData fields, which the getters return.
 */
package com.telvitor.cn.page.textchange.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvitor.cn.entity.ChangeSettingEntity;

import java.util.List;

public class TextChangeViewModel extends ViewModel {


    private TextChangeRepository textChangeRepository;

    public TextChangeViewModel() {
        textChangeRepository = new TextChangeRepository();
    }

    public MutableLiveData<List<ChangeSettingEntity>> getCharacters() {
        return textChangeRepository.characters;
    }

    public void getCharactersData() {
        textChangeRepository.getCharacters();
    }

    public void auditText(String text) {
        textChangeRepository.auditText(text);
    }
    /**
     * Returned as read-only LiveData, unlike getCharacters, which exposes the mutable field.
     */
    public LiveData< Boolean > getTextFlag() {

        return textChangeRepository.textFlag;

    }

}
