/*
 * Wraps NFT API calls as static helpers that build a request object and pass it with the caller's
 * FacadeCallback to BaseFacade.requestAsync, which delivers the result asynchronously. Several
 * helpers fill in the signed-in user's id from AppSession instead of taking it from the caller.
 * The two recent-collection helpers page with a fixed limit of 20 and use the caller's last id
 * directly as the offset. No state is kept between calls, so the helpers can be called in any
 * order.
 */
package app.nft.request;

import android.text.TextUtils;

import com.dorsavex.m.app.client.api.request.Art_GetNftRecentCollectResp;
import com.dorsavex.m.app.client.api.request.Nft_GetNftAvatar;
import com.dorsavex.m.app.client.api.request.Nft_GetNftCertificate;
import com.dorsavex.m.app.client.api.request.Nft_GetRecentCollectResp;
import com.dorsavex.m.app.client.api.request.Nft_OpenBlindBoxV2;
import com.dorsavex.m.app.client.api.request.Nft_SwitchNftUserExposure;
import com.dorsavex.m.app.client.api.request.Node_nft_GetNftCollectionInfo;
import com.dorsavex.m.app.client.api.request.Node_nft_GetNftSetting;
import com.dorsavex.m.app.client.api.request.Node_nft_GetUserNftCollectionV3;
import com.dorsavex.m.app.client.api.request.Share_DirectGetShareCardImage;
import com.dorsavex.m.app.client.api.resp.Api_ART_NftRecentCollectResp;
import com.dorsavex.m.app.client.api.resp.Api_ART_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_NFT_BlindBoxResp;
import com.dorsavex.m.app.client.api.resp.Api_NFT_ImageVO;
import com.dorsavex.m.app.client.api.resp.Api_NFT_NftRecentCollectResp;
import com.dorsavex.m.app.client.api.resp.Api_NFT_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetNftCollectionInfoResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetNftSettingResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftCollectionResultV3;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_NftFilterValue;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ProductDrawImageResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.milania.common.base.app.AppSession;
import com.milania.utils.StringUtils;

import java.util.List;

public class NftCollectionRequests extends BaseFacade {

    public static void fetchCollectionList(String userId, String subOrderNo, String referenceNo, String artistId,
                                           List<Api_NodeNFT_NftFilterValue> filters,
                                           final FacadeCallback<Api_NodeNFT_GetUserNftCollectionResultV3> callback) {
        // A null or empty userId is replaced by the session user's id as a string, so callers can
        // omit it to query the current user.
        if (TextUtils.isEmpty(userId)) {
            userId = "" + AppSession.getInstance().getUserId();
        }

        final Node_nft_GetUserNftCollectionV3 api = new Node_nft_GetUserNftCollectionV3(userId, artistId);
        api.setReferenceNo(referenceNo);
        api.setSubOrderNumber(subOrderNo);
        // Filters are attached only when StringUtils.isEmpty reports the list as not empty;
        // otherwise the request keeps whatever default it has.
        if (!StringUtils.isEmpty(filters)) {
            api.setNftFilterValues(filters);
        }
        requestAsync(api, callback);
    }

    public static void fetchCertificate(String nftId, FacadeCallback<Api_NFT_ImageVO> callback) {
        requestAsync(new Nft_GetNftCertificate(nftId), callback);
    }

    public static void fetchShareCard(String nftId, FacadeCallback<Api_SHARE_ProductDrawImageResp> callback) {
        // The share card is rendered from a detail page URL whose only query parameter is the nft
        // id, appended as given without encoding.
        String url = "https://h5app.store.example/digitArt/collection/detail";
        url += "?nftId=" + nftId;
        requestAsync(new Share_DirectGetShareCardImage(url), callback);
    }

    public static void fetchCollectionInfo(String nftId, FacadeCallback<Api_NodeNFT_GetNftCollectionInfoResult> callback) {
        requestAsync(new Node_nft_GetNftCollectionInfo(nftId), callback);
    }

    public static void openBlindBox(String blindBoxId, FacadeCallback<Api_NFT_BlindBoxResp> callback) {
        requestAsync(new Nft_OpenBlindBoxV2(blindBoxId), callback);
    }

    public static void fetchAvatar(String nftId, FacadeCallback<Api_NFT_ImageVO> callback) {
        requestAsync(new Nft_GetNftAvatar(nftId), callback);
    }

    public static void switchExposure(boolean exposure, FacadeCallback<Api_BoolResp> callback) {
        // The exposure switch always applies to the session user, whose id is narrowed to int for
        // this request.
        requestAsync(new Nft_SwitchNftUserExposure((int) AppSession.getInstance().getUserId(), exposure), callback);
    }

    public static void fetchRecentCollectionArt(int artistId, int lastId, FacadeCallback<Api_ART_NftRecentCollectResp> callback) {
        Api_ART_PageParameter req = new Api_ART_PageParameter();
        // Example: lastId 40 asks for up to 20 records from offset 40; the offset is the given id
        // itself, not a page number times the limit.
        req.limit = 20;
        req.offset = lastId;
        Art_GetNftRecentCollectResp rep = new Art_GetNftRecentCollectResp(artistId, req);
        requestAsync(rep, callback);
    }

    public static void fetchRecentCollection(String userId, int lastId, FacadeCallback<Api_NFT_NftRecentCollectResp> callback) {
        Api_NFT_PageParameter req = new Api_NFT_PageParameter();
        // Same paging as the art variant: up to 20 records, offset taken directly from lastId.
        req.limit = 20;
        req.offset = lastId;
        Nft_GetRecentCollectResp rep = new Nft_GetRecentCollectResp(userId, req);
        requestAsync(rep, callback);
    }

    public static void fetchNftSetting(FacadeCallback<Api_NodeNFT_GetNftSettingResult> callback) {
        // Like the collection list fallback, the setting request sends the session user id as a
        // string.
        requestAsync(new Node_nft_GetNftSetting("" + AppSession.getInstance().getUserId()), callback);
    }

}
