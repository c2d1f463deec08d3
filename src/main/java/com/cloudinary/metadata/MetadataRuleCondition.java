/*
 * Mutable holder for one metadata rule condition: a field id plus optional populated, includes and
 * equals tests. asMap turns it into a raw map keyed by those snake_case names, and plain getters
 * and setters edit each part.
 */
package com.cloudinary.metadata;

import java.util.HashMap;
import java.util.Map;

public class MetadataRuleCondition {

    String metadata_field_id;
    Boolean populated;
    Map<String, String> includes;
    String equals;

    public MetadataRuleCondition(String metadata_field_id, Boolean populated, Map<String, String> includes, String equals){

        this.metadata_field_id = metadata_field_id;
        this.populated = populated;
        this.includes = includes;
        this.equals = equals;
    }

    public Map asMap(){

        // All four keys are always written, even when a value is null, since HashMap accepts null
        // values; a condition with only equals set still maps populated to null.
        Map result = new HashMap(4);
        result.put("metadata_field_id", this.metadata_field_id);
        result.put("populated", this.populated);
        // The includes map is stored by reference, so later edits to it show through the returned
        // map.
        result.put("includes", this.includes);
        result.put("equals", this.equals);

        return result;
    }

    public String getEquals() {
        return equals;
    }

    public Map<String, String> getIncludes() {
        return includes;
    }

    public String getMetadata_field_id() {
        return metadata_field_id;
    }

    public Boolean getPopulated() {
        return populated;
    }

    public void setEquals(String equals) {
        this.equals = equals;
    }

    public void setIncludes(Map<String, String> includes) {
        this.includes = includes;
    }

    public void setMetadata_field_id(String metadata_field_id) {
        this.metadata_field_id = metadata_field_id;
    }

    public void setPopulated(Boolean populated) {
        this.populated = populated;
    }
}
