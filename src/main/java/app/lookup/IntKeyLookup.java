/*
 * Implements LookupContract.IntLookup by passing each key straight to the static LookupTable.get.
 */
package app.lookup;

import tables.LookupTable;

public final class IntKeyLookup implements LookupContract.IntLookup {
   public IntKeyLookup() {
   }

   @Override
   public int get(int key) {
      return LookupTable.get(key);
   }

   public IntKeyLookup(int i) {
   }
}
