/*
 * Holds a count and a list of BidState groups, and totals the bid-history entries across all
 * groups. Equality and hashing both use the count and the list.
 */
package com.dorsavex.auction.counter;

import com.dorsavex.auction.modules.details.info.BidState;
import com.milania.common.utils.ListUtil;

import java.util.List;
import java.util.Objects;

public class ItemGroups {
  public int count;
  public List<BidState> groups;

  public int getCurrentSize() {
    int size = 0;
    if (ListUtil.isNotEmpty(groups)) {
      for (BidState group : groups) {
        // A null or empty groups list gives 0, and a group whose bidHistory is null adds nothing,
        // so the result is never negative.
        size += group.bidHistory != null ? group.bidHistory.size() : 0;
      }
    }
    return size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || ItemGroups.class != o.getClass()) return false;
    ItemGroups groups = (ItemGroups) o;
    return count == groups.count && Objects.equals(this.groups, groups.groups);
  }

  @Override
  public int hashCode() {
    return Objects.hash(count, groups);
  }
}
