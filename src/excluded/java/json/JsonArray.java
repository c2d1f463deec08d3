/*
 * Stores JSON array elements in an ArrayList, filled from a Java array or a Collection, with each
 * element passed through JsonObject.wrap. getValue is the checked accessor that similar2 relies
 * on. similar2 compares two arrays deeply, handing nested JsonObject values to similar and nested
 * arrays back to itself. writeTo emits bracketed text through JsonObject.writeValue and
 * JsonObject.indent, and toString calls it with zero indentation.
 */
package json;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.cloudinary.json.JSONException;

import app.analytics3.Utils2;

public final class JsonArray implements Serializable
{  public final ArrayList values;

    public JsonArray()
    {
        this.values = new ArrayList();
    }

    /**
     * Rejects any non-array argument with JSONException. java.lang.reflect.Array reads elements
     * one at a time, so int[] and Object[] are handled alike.
     */
    public JsonArray(Object array) throws JSONException
    {
        this();
        if(!array.getClass().isArray())
            throw new JSONException("JSONArray initial value should be a string or collection or array.");

        int length = Array.getLength(array);

        int i = 0;

        while (i < length)
        {
            Object wrap = JsonObject.wrap(Array.get(array, i));

            this.values.add(wrap);

            i++;
        }
    }

    public final Object getValue(int i) throws JSONException
    {
        Object elementAtIndex = null;

        // An index outside 0..size-1 and a stored null both leave elementAtIndex null, so both
        // throw the same not-found message; for size 3, both i = 3 and i = -1 throw.
        if (i >= 0 && i < this.values.size())
        {
            elementAtIndex = this.values.get(i);
        }

        if(elementAtIndex == null)
            throw new JSONException(Utils2.buildStringWithInt(i, "JSONArray[", "] not found."));

        return elementAtIndex;
    }

    public final boolean similar2(Object obj)
    {
        if (!(obj instanceof JsonArray))
        {
            return false;
        }

        int size = this.values.size();
        JsonArray jsonArray = (JsonArray) obj;

        // Arrays of different length are never similar, and this check also keeps the getValue
        // calls on jsonArray in range.
        if (size != jsonArray.values.size())
        {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Object value = getValue(i);
            Object value2 = jsonArray.getValue(i);

            if(value instanceof JsonObject)
            {
                if(!(  (JsonObject) value  ).similar(value2))
                {
                    return false;
                }
            } else if (value instanceof JsonArray) {
                if (!((JsonArray) value).similar2(value2)) {
                    return false;
                }
            } else {
                if (!value.equals(value2)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * i is the indent step and i2 the current indent. A lone element is written inline and an
     * empty array gives []. With i = 2, i2 = 0 and elements a, b the output is [, newline, indent
     * 2, a, comma, newline, indent 2, b, newline, indent 0, ].
     */
    public final void writeTo(Writer writer, int i, int i2) throws JSONException
    {
        int i3 = 0;

        try
        {
            int size = this.values.size();

            writer.write(91);

            if (size == 1)
            {
                JsonObject.writeValue(writer, this.values.get(0), i, i2);
            }
            else if (size != 0)
            {
                int i4 = i2 + i;
                int i5 = 0;

                while((i3 < size)
                )
                {
                    // i5 becomes 1 after the first element, so commas go only between elements.
                    if (i5 != 0) {writer.write(44);}
                    if (i > 0) {writer.write(10);}

                    JsonObject.indent(writer, i4);
                    JsonObject.writeValue(writer, this.values.get(i3), i, i4);
                    i3++;
                    i5 = 1;
                }

                if (i > 0) {writer.write(10);}

                JsonObject.indent(writer, i2);
            }

            writer.write(93);
        }
        catch (IOException e)
        {
            JSONException jSONException = new JSONException(e.getMessage());
            // The IOException is rewrapped as JSONException, with the original kept in field a.
            jSONException.a = e;

            throw jSONException;
        }
    }

    @Override
    public final String toString()
    {
        try
        {
            StringWriter stringWriter = new StringWriter();

            synchronized(stringWriter.getBuffer())
            {
                writeTo(stringWriter, 0, 0);

                return stringWriter.toString();
            }
        }
        catch(Exception unused)
        {
            // Any failure while writing makes toString return null instead of throwing.
            return null;
        }
    }

    public JsonArray(Collection collection)
    {
        this();

        if(collection != null)
        {
            Iterator it = collection.iterator();

            while (it.hasNext())
            {
                this.values.add(JsonObject.wrap(it.next()));
            }
        }
    }

}
