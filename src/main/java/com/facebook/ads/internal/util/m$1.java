package com.facebook.ads.internal.util;

// Decrements a shared counter and notifies the callback once it reaches zero.
final class m$1 implements l {
   final int[] val$a;
   final l val$b;

   m$1(int[] counter, l callback) {
      this.val$a = counter;
      this.val$b = callback;
   }

   public final void a_6() {
      int[] counts = this.val$a;
      --counts[0];
      // Fires once, when the count hits exactly zero; later calls go negative silently.
      if(this.val$a[0] == 0 && this.val$b != null) {
         this.val$b.a();
      }

   }
}
