/*
 * Computes the difference between the stored items of two paged lists, then hands the outcome to
 * the main thread. run feeds both buffers and the differ's item callback into a DiffCallback,
 * checks whether any old position survives in the new list, and posts a GlobalHolder carrying the
 * diff and every constructor value through MainTaskExecutor.
 */
package app.coroutines;

import executor.MainTaskExecutor;
import ranges.RangeUtils;
import ranges.StepIterator;

import java.util.Collection;
import java.util.Iterator;

public final class DiffDispatchRunnable implements Runnable {

    public final PagingMediatorBase oldList;

    public final PagingMediatorBase newList;

    public final PagedListDiffer differ;

    /**
     * Not read here; it is handed unchanged to GlobalHolder with the other constructor values.
     */
    public final int runGeneration;

    public final PagingMediatorBase pagedList;

    public final QuestionType commitCallback;

    public DiffDispatchRunnable(PagingMediatorBase Aosd, PagingMediatorBase a3s, PagedListDiffer a8p, int i, PagingMediatorBase Bw38, QuestionType a6d) {
        this.oldList = Aosd;
        this.newList = a3s;
        this.differ = a8p;
        this.runGeneration = i;
        this.pagedList = Bw38;
        this.commitCallback = a6d;
    }

    @Override
    public final void run() {
        PagingMediatorBase k0_3Var = this.oldList;
        PagingBufferImpl g_2Var = k0_3Var.buffer;
        PagingMediatorBase k0_3Var2 = this.newList;
        PagingBufferImpl g_2Var2 = k0_3Var2.buffer;
        PagedListDiffer listDiffer = this.differ;
        androidx.recyclerview.widget.d_2 d2Var = (androidx.recyclerview.widget.d_2) listDiffer.config.diffCallback;
        int oldCount = g_2Var.storageCount;
        int newCount = g_2Var2.storageCount;
        // Both counts come from storageCount, so only the stored items take part in the diff, not
        // the placeholder counts kept beside them.
        androidx.recyclerview.widget.s_2 diffResult = androidx.recyclerview.widget.d_2.e(new DiffCallback(g_2Var, g_2Var2, d2Var, oldCount, newCount));
        int count = g_2Var.storageCount;
        // true once any old position still maps to a position in the new list
        boolean hasMappedPosition = false;
        kotlin.ranges.a_2 range = RangeUtils.until(0, count);
        search: {
            // An empty range leaves the flag false; otherwise the loop stops at the first old
            // position whose mapping is not -1, e.g. with a(0) = -1 and a(1) = 2 it stops at 1.
            if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                Iterator iterator = range.iterator();
                do {
                    if (!((StepIterator) iterator).hasNext) {
                        break search;
                    }
                } while (diffResult.a(((kotlin.collections.IntIterator) iterator).nextInt()) == -1);
                hasMappedPosition = true;
            }
        }
        ListDiffResult listDiffResult = new ListDiffResult(diffResult, hasMappedPosition);
        GlobalHolder globalHolder = new GlobalHolder(listDiffer, this.runGeneration, this.pagedList, k0_3Var2, listDiffResult, this.commitCallback, k0_3Var);
        MainTaskExecutor.getInstance().executeOnMainThread(globalHolder);
    }
}
