/*
 * Implements LookupContract.StringLookup by passing each string key unchanged to
 * LookupTable.lookup and returning its int.
 */
package app.lookup;

import tables.LookupTable;

public final class StringKeyLookup implements LookupContract.StringLookup {
   public StringKeyLookup() {
   }

   @Override
   public int lookup(String key) {
      return LookupTable.lookup(key);
   }

   public StringKeyLookup(int i) {
   }
}
