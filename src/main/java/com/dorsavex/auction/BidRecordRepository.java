/*
 * Loads pages of auction bid records and arranges them into groups for display. Each public query
 * wraps a fetch in an AsyncWork and passes it, with the callback, to BaseFacade.execute. The fetch
 * sends a Node_auctionClient_QueryAuctionBidRecords request with an offset and limit and returns
 * an ItemGroups holding the total count and the groups. A first page is grouped from scratch. A
 * later page is merged onto the groups already shown and continues the last one when the first new
 * record shares its identifier. A non-zero return code is reported through setPendingMessage and
 * yields an ItemGroups with no count or groups set.
 */
package com.dorsavex.auction;

import androidx.annotation.NonNull;

import com.dorsavex.auction.counter.ItemGroups;
import com.dorsavex.auction.modules.details.info.BidRecord;
import com.dorsavex.auction.modules.details.info.BidState;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Node_auctionClient_QueryAuctionBidRecords;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_BidRecord;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_BidRecordResp;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidRecordRepository extends BaseFacade {
    public void queryBidRecords(final int activityId, final int spuId, final int skuId,
                                final int start, final int count, EmptyCallback<ItemGroups> callback) {
        execute(new AsyncWork<ItemGroups>() {
            @Override
            public ItemGroups doWork() {
                return fetchBidRecords(activityId, spuId, skuId, start, count);
            }
        }, callback);
    }

    public void queryBidRecordsAfter(final int activityId, final int spuId, final int skuId,
                                     final int start, final int count, List<BidState> bidRecords, EmptyCallback<ItemGroups> callback) {
        execute(new AsyncWork<ItemGroups>() {
            @Override
            public ItemGroups doWork() {
                // bidRecords is captured by reference, and the merge adds records to its last
                // group in place.
                return fetchBidRecordsAfter(activityId, spuId, skuId, start, count, bidRecords);
            }
        }, callback);
    }

    private ItemGroups fetchBidRecords(int activityId, int spuId, int skuId,
                                       int start, int count) {
        // start and count map directly to the page offset and limit.
        Api_NodePageParameter page = new Api_NodePageParameter();
        page.offset = start;
        page.limit = count;

        ApiCall<Api_NodeAUCTIONCLIENT_BidRecordResp> apiCall = new Node_auctionClient_QueryAuctionBidRecords(activityId, spuId, skuId, page);
        request(apiCall);

        int code = apiCall.getReturnCode();
        ItemGroups itemGroups = new ItemGroups();
        // Only code 0 fills the result; a null response body also leaves it empty, but without a
        // message.
        if (code == 0) {
            Api_NodeAUCTIONCLIENT_BidRecordResp result = apiCall.getResponse();
            if (result != null) {
                // 总记录数
                itemGroups.count = result.count;
                itemGroups.groups = groupBidRecords(result.bidRecordList);
            }
        } else {
            setPendingMessage(new SimpleMsg(code, apiCall.getReturnMessage()));
        }

        return itemGroups;
    }

    @NonNull
    private ItemGroups fetchBidRecordsAfter(int activityId, int spuId, int skuId,
                                            int start, int count, List<BidState> bidRecords) {
        Api_NodePageParameter page = new Api_NodePageParameter();
        page.offset = start;
        page.limit = count;
        Node_auctionClient_QueryAuctionBidRecords apiCall = new Node_auctionClient_QueryAuctionBidRecords(activityId, spuId, skuId, page);
        // With existing groups, the id of the last shown record is sent as the last record id;
        // toBidRecord stores that id in BidRecord.count. The last group must hold at least one
        // record, or get(size - 1) throws IndexOutOfBoundsException.
        if (ListUtil.isNotEmpty(bidRecords)) {
            BidState bidState = bidRecords.get(bidRecords.size() - 1);
            BidRecord lastBidRecord = bidState.bidHistory.get(bidState.bidHistory.size() - 1);
            apiCall.setLastRecordId(lastBidRecord.count);
        }
        request(apiCall);

        int code = apiCall.getReturnCode();
        ItemGroups itemGroups = new ItemGroups();
        if (code == 0) {
            Api_NodeAUCTIONCLIENT_BidRecordResp result = apiCall.getResponse();
            if (result != null) {
                // 总记录数
                itemGroups.count = result.count;
                itemGroups.groups = mergeBidRecords(bidRecords, result.bidRecordList);
            }
        } else {
            setPendingMessage(new SimpleMsg(code, apiCall.getReturnMessage()));
        }

        return itemGroups;
    }

    protected List<BidState> groupBidRecords(List<Api_NodeAUCTIONCLIENT_BidRecord> records) {
        if (ListUtil.isNotEmpty(records)) {
            List<BidState> result = new ArrayList<>(records.size());
            Map<String, BidState> binders = new HashMap<>();
            for (Api_NodeAUCTIONCLIENT_BidRecord record : records) {
                // binders holds at most the previous record's group because it is cleared before
                // each put, so only consecutive records with the same groupIdentifier join one
                // group. For example, identifiers A, A, B, A give three groups holding 2, 1 and 1
                // records.
                BidState bidState = binders.get(record.groupIdentifier);
                if (bidState == null) {
                    bidState = toBidGroup(record);
                    result.add(bidState);
                }

                binders.clear();
                BidRecord bidRecord = toBidRecord(record);
                bidState.bidHistory.add(bidRecord);

                // bidder was set from groupIdentifier in toBidGroup, so this key matches the
                // lookup made for the next record.
                binders.put(bidState.bidder, bidState);
            }
            return result;
        }
        // A null or empty list gives null, not an empty list.
        return null;
    }

    protected List<BidState> mergeBidRecords(List<BidState> bidRecords, List<Api_NodeAUCTIONCLIENT_BidRecord> records) {
        if (ListUtil.isNotEmpty(records)) {
            List<BidState> result = new ArrayList<>((bidRecords != null ? bidRecords.size() : 0) + records.size());
            Map<String, BidState> binders = new HashMap<>();
            if (ListUtil.isNotEmpty(bidRecords)) {
                result.addAll(bidRecords);
                // Seeding the map with the last existing group lets the first new record extend it
                // when its groupIdentifier equals that group's bidder.
                BidState lastBidRecord = result.get(result.size() - 1);
                binders.put(lastBidRecord.bidder, lastBidRecord);
            }

            for (Api_NodeAUCTIONCLIENT_BidRecord record : records) {
                BidState bidState = binders.get(record.groupIdentifier);
                if (bidState == null) {
                    bidState = toBidGroup(record);
                    result.add(bidState);
                }

                binders.clear();
                BidRecord bidRecord = toBidRecord(record);
                // contains relies on BidRecord.equals to skip a record already present in the
                // group.
                if (!bidState.bidHistory.contains(bidRecord)) {
                    bidState.bidHistory.add(bidRecord);
                }

                binders.put(bidState.bidder, bidState);
            }
            return result;
        }
        // With no new records the existing list is returned as is, which may be null.
        return bidRecords;
    }

    @NonNull
    private BidState toBidGroup(Api_NodeAUCTIONCLIENT_BidRecord record) {
        // Group fields are copied from the group's first record only; later records in the same
        // group add just BidRecord entries.
        BidState bidState = new BidState();
        bidState.isProxy = record.ahead;
        bidState.isAuto = record.valid;
        bidState.bidPrice = record.biddingNumber;
        bidState.bidTime = record.bidSource;
        bidState.bidder = record.groupIdentifier;
        bidState.bidStatus = record.bidUserId;
        bidState.setProxyBidDesc(record.proxyBidDesc);
        bidState.bidHistory = new ArrayList<>();
        return bidState;
    }

    @NonNull
    private BidRecord toBidRecord(Api_NodeAUCTIONCLIENT_BidRecord record) {
        // Each record keeps its server id in count, which fetchBidRecordsAfter sends as the last
        // record id.
        BidRecord bidRecord = new BidRecord();
        bidRecord.price = record.afterBiddingPrice;
        bidRecord.increment = record.bidPrice;
        bidRecord.bidTimestamp = record.bidTime;
        bidRecord.rank = record.markupMultiple;
        bidRecord.count = record.id;
        return bidRecord;
    }
}
