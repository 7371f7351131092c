package ru.fenranor.lingo.app.api.models;

import com.google.gson.annotations.Expose;

import java.util.List;

import ru.fenranor.lingo.app.dao.Grades;

/**
 * The body of get_grades: every grade the server keeps for the user, scenarios in the server's
 * numbering (Sync.getScenarioToIos).
 */
public class GradesResponse {
    @Expose
    public List<Grades> grades;
}
