/*
 * Binds a spinner to a collection of items. Each bindItems call builds a fresh ItemAdapter, swaps
 * the single static SelectionCallback registered with AuthService, and fills the adapter through
 * service.populate only when service.user is non-null.
 */
package com.dratalia.widget;

import app.conx.AuthService;

import app.adapters.ItemAdapter;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collection;

import androidx.appcompat.widget.AppCompatSpinner;

import selection.ItemSink;
import selection.SelectionCallback;

public class ProjectSpinner extends AppCompatSpinner {

   /**
    * These are static, so one flag and one callback are shared by every ProjectSpinner instance.
    */
   public static boolean pendingReset;
   public static SelectionCallback activeCallback;
   public ProjectSpinner(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public final void bindItems(final Collection items, final ItemSink sink) {
      ItemAdapter adapter = new ItemAdapter( getContext(), 2131492894, 0, new ArrayList ( ) );
      AuthService service = AuthService. getInstance( getContext() );
      // A pending reset is delivered once to the sink with true and then cleared.
      if (pendingReset) {
         sink.accept(items, true);
         pendingReset =false;
      }
      // Unregister the callback left over from the previous binding
      RequestQueue queue = (RequestQueue) service.queue;
      // This must run before the assignment below overwrites activeCallback, or the old callback
      // could no longer be removed.
      queue.removeRequestEventListener(activeCallback);
      service.addListener(activeCallback =
                              new SelectionCallback ( this, service, adapter, items, sink ) );
      if (service.user != null) {
         service.populate(adapter, getContext());
      }
   }

}
