/*
 * Singleton that, while polling is on, runs processPendingQueue() on the main looper every 200 ms
 * and hands the collected JSON to sender. b() starts the loop once, d() stops it, and c() also
 * clears pending and posts sender.b(). Each pass resets viewCount, calls viewTracker.c(), then
 * sends viewTracker.b() with a root object if that list is non-empty. It then builds a root tree
 * through recordView and sends it with viewTracker.a(), or calls sender.b() when that list is
 * empty, and ends with viewTracker.d(). The session calls back into a(View, session, JSONObject)
 * for each view.
 */
package com.b.a.a.a.h;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.b.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class a_2 implements com.b.a.a.a.d.a_2.a_3 {
   private static a_2 instance = new a_2();
   /**
    * Used only by c(), to post the final sender call.
    */
   private static Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Non-null exactly while polling runs; b() and stopPolling() use it as the running flag.
    */
   private static Handler pollingHandler = null;
   private static final Runnable processRunnable = new Runnable() {
      public final void run() {
         a_2.a().processPendingQueue();
      }
   };
   // Re-posts itself every 200 ms while polling is active
   private static final Runnable pollRunnable = new Runnable() {
      public final void run() {
         // The null check lets a tick that has already been dequeued stop rescheduling once
         // stopPolling() has cleared the handler.
         if(a_2.pollingHandler != null) {
            a_2.pollingHandler.post(a_2.processRunnable);
            a_2.pollingHandler.postDelayed(a_2.pollRunnable, 200L);
         }

      }
   };
   private com.startapp.android.publish.adsCommon.n.a_2 viewTracker;
   private com.startapp.android.publish.adsCommon.k.a_2 sessionFactory;
   private int viewCount;
   private double startTime;
   private b sender;
   private List<Object> pending = new ArrayList<>();

   public final void b() {
      // Repeated b() calls while the loop runs do not start a second loop.
      if(pollingHandler == null) {
         pollingHandler = new Handler(Looper.getMainLooper());
         // Runs one pass at once instead of waiting the first 200 ms.
         pollingHandler.post(processRunnable);
         pollingHandler.postDelayed(pollRunnable, 200L);
      }

   }

   private void processPendingQueue() {
      this.viewCount = 0;
      this.startTime = b_2.b();
      // viewTracker.c() comes before its lists are read, and viewTracker.d() comes after,
      // bracketing each pass.
      this.viewTracker.c();
      double currentTime = b_2.b();
      com.b.a.a.a.d.a_2 session = this.sessionFactory.b();
      JSONObject rootView;
      if(this.viewTracker.b().size() > 0) {
         rootView = session.a((View)null);
         this.sender.b(rootView, this.viewTracker.b(), currentTime);
      }

      if(this.viewTracker.a().size() > 0) {
         rootView = session.a((View)null);
         // Passing c.a makes recordView hand true to the session for the root.
         this.recordView((View)null, session, rootView, c.a);
         com.b.a.a.a.e.b.a(rootView);
         this.sender.a(rootView, this.viewTracker.a(), currentTime);
      } else {
         this.sender.b();
      }

      this.viewTracker.d();
      b_2.b();
      double console = this.startTime;
      if(this.pending.size() > 0) {
         for(Object pendingView : this.pending) {
         }
      }

   }

   public final void c() {
      stopPolling();
      this.pending.clear();
      // The sender call is posted, so it runs after c() returns even when c() is called on the
      // main thread.
      mainHandler.post(new Runnable() {
         public final void run() {
            a_2.this.sender.b();
         }
      });
   }

   a_2() {
      this.viewTracker = new com.startapp.android.publish.adsCommon.n.a_2();
      this.sessionFactory = new com.startapp.android.publish.adsCommon.k.a_2();
      this.sender = new b(new com.b.a.a.a.h.a.c());
   }

   public static a_2 a() {
      return instance;
   }

   @Override
   public final void a(View view, com.b.a.a.a.d.a_2 session, JSONObject data) {
      // Views for which com.b.a.a.a.e.c.c returns false are skipped and not counted.
      if(com.b.a.a.a.e.c.c(view)) {
         int adSessionType = this.viewTracker.c(view);
         // A view whose tracker type is c.c is excluded, along with its data.
         if(adSessionType != c.c) {
            JSONObject viewData = session.a(view);
            com.b.a.a.a.e.b.a(data, viewData);
            String ourViewId = this.viewTracker.a(view);
            boolean hasViewId = false;
            // When the tracker has an id for the view, that id is attached and the view is not
            // passed on through recordView. Otherwise the class list is attached and the view goes
            // to recordView.
            if(ourViewId != null) {
               com.b.a.a.a.e.b.a(viewData, ourViewId);
               this.viewTracker.e();
               hasViewId = true;
            }

            if(!hasViewId) {
               ArrayList<String> viewClass = this.viewTracker.b(view);
               if(viewClass != null) {
                  com.b.a.a.a.e.b.a(viewData, viewClass);
               }

               this.recordView(view, session, viewData, adSessionType);
            }

            // Counts each view accepted here; the count is reset at the start of every pass.
            ++this.viewCount;
         }
      }
   }

   private void recordView(View view, com.b.a.a.a.d.a_2 session, JSONObject viewData, int adSessionType) {
      // Passes this object to the session as the callback. The flag is true only for type c.a.
      session.a(view, viewData, this, adSessionType == c.a);
   }

   private static void stopPolling() {
      if(pollingHandler != null) {
         pollingHandler.removeCallbacks(pollRunnable);
         // Clearing the handler lets a later b() start polling again.
         pollingHandler = null;
      }

   }

   public final void d() {
      stopPolling();
   }

}
