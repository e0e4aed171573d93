/*
 * Declares calls that use SongProto messages on the index.IndexExtObj servant, the same servant
 * name that IndexExtRequest returns. Each nested class names one function, takes a SongProto
 * request message and returns a new empty SongProto reply from getRspProxy. The base supplies an
 * empty host and long-link-only transport.
 */
package com.telbenia.rpc;

import com.google.protobuf.nano.MessageNano;
import app.room.SongProto.IdInfo;
import app.room.SongProto.IdReply;
import app.room.SongProto.PageRequest;
import app.room.SongProto.IdRequest;
import app.room.SongProto.SignedTypeRequest;
import app.room.SongProto.SearchRequest;
import app.room.SongProto.SignedTypeInfo;
import app.room.SongProto.SignedTypeReply;
import app.room.SongProto.SongListReply;
import app.room.SongProto.SongListResult;

public abstract class IndexServantRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
    /**
     * AddPlayerSongRequest and DelPlayerSongRequest take different request types, IdInfo and
     * IdReply, and reply with SignedTypeInfo and SignedTypeReply.
     */
    public static class AddPlayerSongRequest extends IndexServantRequest<IdInfo, SignedTypeInfo> {
        @Override
        public String getFuncName() {
            return "AddPlayerSong";
        }

        public AddPlayerSongRequest(IdInfo req) {
            super(req);
        }

        public SignedTypeInfo newResponse() {
            return new SignedTypeInfo();
        }

        @Override
        public SignedTypeInfo getRspProxy() {
            return newResponse();
        }
    }

    public static class DelPlayerSongRequest extends IndexServantRequest<IdReply, SignedTypeReply> {
        @Override
        public String getFuncName() {
            return "DelPlayerSong";
        }

        public DelPlayerSongRequest(IdReply req) {
            super(req);
        }

        public SignedTypeReply newResponse() {
            return new SignedTypeReply();
        }

        @Override
        public SignedTypeReply getRspProxy() {
            return newResponse();
        }
    }

    public static class GetPlayerSongRequest extends IndexServantRequest<PageRequest, SongListReply> {
        @Override
        public String getFuncName() {
            return "GetPlayerSong";
        }

        public GetPlayerSongRequest(PageRequest req) {
            super(req);
        }

        public SongListReply newResponse() {
            return new SongListReply();
        }

        @Override
        public SongListReply getRspProxy() {
            return newResponse();
        }
    }

    public static class GetSongRequest extends IndexServantRequest<SearchRequest, SongListResult> {
        @Override
        public String getFuncName() {
            return "GetSong";
        }

        public GetSongRequest(SearchRequest req) {
            super(req);
        }

        public SongListResult newResponse() {
            return new SongListResult();
        }

        @Override
        public SongListResult getRspProxy() {
            return newResponse();
        }
    }

    // Built on IndexExtRequest, not on this class.
    public static class ReportSongRequest extends IndexExtRequest<IdRequest, SignedTypeRequest> {
        @Override
        public String getFuncName() {
            return "ReportSong";
        }

        public ReportSongRequest(IdRequest req) {
            super(req);
        }

        public SignedTypeRequest newResponse() {
            return new SignedTypeRequest();
        }

        @Override
        public SignedTypeRequest getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Constructor for the four nested calls that extend IndexServantRequest; ReportSongRequest
     * does not pass through it.
     */
    public IndexServantRequest(Req req) {
        super(req);
    }

    @Override
    public String getFuncHost() {
        return "";
    }

    /**
     * Long link only for the four calls here; none of them overrides the flags.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * Identical to IndexExtRequest's servant name, so the function names in both classes share one
     * servant.
     */
    @Override
    public String getServantName() {
        return "index.IndexExtObj";
    }
}
