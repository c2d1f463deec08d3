/*
 * Flow that can also return its current contents as a List through snapshot.
 */
package flow;

import java.util.List;

public interface SnapshotFlow extends Flow {
    List snapshot();
}
