package app.survey;

// ========== UI Events ==========
public abstract class SurveyUiEvent {}
