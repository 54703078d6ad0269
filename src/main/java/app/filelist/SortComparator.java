/*
 * Provides a single Comparator whose ordering is chosen by sortKind, and each kind casts its
 * arguments to a different element type. Most kinds sort ascending by a time, length, order, type,
 * key, id or name. The prefetch kind ranks tasks by several criteria in turn, and the default kind
 * sorts views by descending Z. Passing elements of the wrong type for the configured kind throws a
 * ClassCastException.
 */
package app.filelist;

import android.view.View;

import compat.ViewCompat;
import compat.ViewCompatApi21;
import app.deferred.DeferredJob;
import keys.SortKey;
import ordering.SortEntry;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.project.ProjectEntry;
import recycler.PrefetchTask;
import androidx.constraintlayout.solver.SolverVariable;
import sorting.KeyedItem;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
   public final int sortKind;

   public SortComparator(int sortKind) {
      this.sortKind = sortKind;
   }

   public final int compare(Object v1, Object v2) {
      int result = 0;
      switch (this.sortKind) {
         case 0:
            DeferredJob target1 = (DeferredJob) v1;
            DeferredJob target2 = (DeferredJob) v2;
            return Long.valueOf(target1.when).compareTo(Long.valueOf(target2.when));
         case 1:
            // Array lengths are never negative, so the difference cannot overflow.
            return ((byte[]) v1).length - ((byte[]) v2).length;
         case 2:
            SortEntry vs1 = (SortEntry) v1;
            SortEntry vs2 = (SortEntry) v2;
            return Integer.valueOf(vs1.item.order).compareTo(Integer.valueOf(vs2.item.order));
         case 3:
            Integer x1 = ((Drawable2) (Element) v1).getType();
            Integer x2 = ((Drawable2) (Element) v2).getType();
            // The reference check is only a shortcut; equal values held in distinct boxes still
            // reach compareTo, which returns 0.
            return x1 != x2 ? x1.compareTo(x2) : 0;
         case 4:
            SortKey o1 = ((KeyedItem) v1).key;
            SortKey o2 = ((KeyedItem) v2).key;
            // The same reference, including both null, counts as equal; a null key sorts before
            // any non-null key.
            if (o1 == o2) {
               result = 0;
            } else if (o1 == null) {
               result = -1;
            } else if (o2 == null) {
               result = 1;
            } else {
               result = o1.compareTo(o2);
            }

            return result;
         case 5:
            Long vl1 = (Long) v1;
            Long vl2 = (Long) v2;
            return Long.compare(vl1, vl2);
         case 6:
            PrefetchTask s1 = (PrefetchTask) v1;
            PrefetchTask s2 = (PrefetchTask) v2;
            // Tasks with a view come first, then tasks needed next frame, then higher velocity,
            // then smaller distance.
            if ((s1.view == null) != (s2.view == null)) {
               if (s1.view == null) {
                  result = 1;
               } else {
                  result = -1;
               }

               return result;
            } else if (s1.neededNextFrame != s2.neededNextFrame) {
               if (s1.neededNextFrame) {
                  result = -1;
               } else {
                  result = 1;
               }

               return result;
            } else {
               // Higher velocity sorts first: velocities 5 and 3 give 3 - 5 = -2, so the task with
               // velocity 5 precedes.
               result = s2.viewVelocity - s1.viewVelocity;
               if (result != 0) {
                  return result;
               } else {
                  result = s1.distanceToItem - s2.distanceToItem;
                  if (result != 0) {
                     return result;
                  } else {
                     return 0;
                  }
               }
            }
         case 7:
            SolverVariable first = (SolverVariable) v1;
            SolverVariable second = (SolverVariable) v2;
            // Ascending by id; the ids are not range-checked, so the subtraction relies on them
            // staying small enough not to overflow.
            return first.id - second.id;
         case 8:
            ProjectEntry e1 = (ProjectEntry) v1;
            ProjectEntry e2 = (ProjectEntry) v2;
            return e1.name.compareToIgnoreCase(e2.name);
         case 9:
            String left = v1.toString();
            String right = v2.toString();
            // Unlike kind 8, this orders by the lowercased toString of each element, so it accepts
            // any non-null object.
            return left.toLowerCase().compareTo(right.toLowerCase());
         default:
            View view1 = (View) v1;
            View view2 = (View) v2;
            WeakHashMap map = ViewCompat.sViewPropertyAnimatorMap;
            float z1 = ViewCompatApi21.getZ(view1);
            float z2 = ViewCompatApi21.getZ(view2);
            // Higher Z comes first: z1 = 4 and z2 = 2 give -1. A NaN fails both tests and compares
            // as equal.
            if (z1 > z2) {
               result = -1;
            } else if (!(z1 < z2)) {
               result = 0;
            } else {
               result = 1;
            }

            return result;
      }
   }
}
