/*
 * Immutable pair of a pick mode and a validation rule with value equality, hashing and a text
 * form.
 */
package app.picker;

import app.mediapicker.PickMode;

import app.validation.ValidationRule;

public final class PickerConfiguration {
    public final PickMode pickerMode;
    public final ValidationRule validationStrategy;

    public PickerConfiguration(PickMode pickMode, ValidationRule validationStrategy) {
        // Both arguments are required; getClass throws NullPointerException for null.
        pickMode.getClass();
        validationStrategy.getClass();
        
        this.pickerMode = pickMode;
        this.validationStrategy = validationStrategy;
    }

    @Override 
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof PickerConfiguration) {
            PickerConfiguration pickerConfiguration = (PickerConfiguration) o;
            // Both fields are compared by reference with ==, not with equals, so equal but
            // distinct objects make the configurations unequal.
            if (this.pickerMode == pickerConfiguration.pickerMode) {
                return this.validationStrategy == pickerConfiguration.validationStrategy;
            }
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        // A constant term for false sits between the two field hashes, in step with
        // allowMultipleSelection always printing false in toString.
        return this.validationStrategy.hashCode() + (this.pickerMode.hashCode() * 31 + Boolean.hashCode(false)) * 31;
    }

    @Override 
    public final String toString() {
        return "PickerConfiguration(pickerMode=" + this.pickerMode + ", allowMultipleSelection=" + false + ", validationStrategy=" + this.validationStrategy + ")";
    }
}
