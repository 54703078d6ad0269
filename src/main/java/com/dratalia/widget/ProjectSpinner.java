package com.dratalia.widget;

import app.conx.AuthService;

import adapters.ItemAdapter;

import requests.RequestQueue;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collection;

import l.J_2;

import selection.ItemSink;
import selection.SelectionCallback;

public class ProjectSpinner extends J_2 {

   public static boolean pendingReset;
   public static SelectionCallback activeCallback;
   public ProjectSpinner(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public final void bindItems(final Collection items, final ItemSink sink) {
      ItemAdapter adapter = new ItemAdapter( getContext(), 2131492894, 0, new ArrayList ( ) );
      AuthService service = AuthService. getInstance( getContext() );
      if (pendingReset) {
         sink.accept(items, true);
         // Unregister the callback left over from the previous binding
         RequestQueue queue = (RequestQueue) service.requestQueue;
         synchronized ((ArrayList) queue.callbacks) {
            ((ArrayList) queue.callbacks).remove(activeCallback);
         }
         pendingReset =false;
      }
      service.addCallback(activeCallback =
                              new SelectionCallback ( this, service, adapter, items, sink ) );
      if (service.dataSource != null) {
         service.attachAdapter(adapter, getContext());
      }
   }

}
