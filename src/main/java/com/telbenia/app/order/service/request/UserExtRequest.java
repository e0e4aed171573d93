/*
 * Wraps calls to the remote servant "user.UserExtObj" as typed requests. Each nested class fixes a
 * request message type, a response message type and a function name, and getRspProxy returns a
 * fresh empty response through newResponse. Callers construct a subclass around a populated
 * request message. Long-link support is the default and short-link support is off, and
 * BillSkillCheckRequest is the only subclass that inverts both flags.
 */
package com.telbenia.app.order.service.request;

import com.telbenia.rpc.ProtoRequest;
import com.google.protobuf.nano.MessageNano;

import app.room.GameMessages2;

public abstract class UserExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
    @Override
    public String getServantName() {
        return "user.UserExtObj";
    }

    public UserExtRequest(Req req) {
        super(req);
    }

    /**
     * Call "BillStatusIcon": an EmptyRequest2 instance is still required as input, and the reply
     * is an IconState.
     */
    public static class BillStatusIconRequest extends UserExtRequest<GameMessages2.EmptyRequest2, GameMessages2.IconState> {
        public BillStatusIconRequest(GameMessages2.EmptyRequest2 billStatusIconReq) {
            super(billStatusIconReq);
        }

        @Override
        public String getFuncName() {
            return "BillStatusIcon";
        }

        /**
         * Delegates to newResponse, so every call gets a new IconState instead of reusing one;
         * each sibling class does the same with its own type.
         */
        @Override
        public GameMessages2.IconState getRspProxy() {
            return newResponse();
        }

        public GameMessages2.IconState newResponse() {
            return new GameMessages2.IconState();
        }
    }

    /**
     * Call "BillSkillOptionSet": a SkillItem goes in and an EmptyResponse comes out.
     */
    public static class BillSkillOptionSetRequest extends UserExtRequest<GameMessages2.SkillItem, GameMessages2.EmptyResponse> {
        public BillSkillOptionSetRequest(GameMessages2.SkillItem billSkillOptionSetReq) {
            super(billSkillOptionSetReq);
        }

        @Override
        public String getFuncName() {
            return "BillSkillOptionSet";
        }

        @Override
        public GameMessages2.EmptyResponse getRspProxy() {
            return newResponse();
        }

        public GameMessages2.EmptyResponse newResponse() {
            return new GameMessages2.EmptyResponse();
        }
    }

    /**
     * Call "BillPlayerSkill": a PlayerSkill goes in and a SkillWrapper comes out.
     */
    public static class BillPlayerSkillRequest extends UserExtRequest<GameMessages2.PlayerSkill, GameMessages2.SkillWrapper> {
        public BillPlayerSkillRequest(GameMessages2.PlayerSkill billPlayerSkillReq) {
            super(billPlayerSkillReq);
        }

        @Override
        public String getFuncName() {
            return "BillPlayerSkill";
        }

        @Override
        public GameMessages2.SkillWrapper getRspProxy() {
            return newResponse();
        }

        public GameMessages2.SkillWrapper newResponse() {
            return new GameMessages2.SkillWrapper();
        }
    }

    /**
     * Call "BillSkillCheck": a SkillLevel goes in and an EmptyRequest comes out. Unlike its
     * siblings, it declares short-link support and no long-link support.
     */
    public static class BillSkillCheckRequest extends UserExtRequest<GameMessages2.SkillLevel, GameMessages2.EmptyRequest> {
        public BillSkillCheckRequest(GameMessages2.SkillLevel billSkillCheckReq) {
            super(billSkillCheckReq);
        }

        @Override
        public String getFuncName() {
            return "BillSkillCheck";
        }

        @Override
        public GameMessages2.EmptyRequest getRspProxy() {
            return newResponse();
        }

        public GameMessages2.EmptyRequest newResponse() {
            return new GameMessages2.EmptyRequest();
        }

        /**
         * Both link flags are overridden together so they stay opposite, inverting the base
         * defaults.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }
    }

    /**
     * Call "GetBillPlayer": a BillFlags goes in and a PlayerSkillCheck comes out.
     */
    public static class GetBillPlayerRequest extends UserExtRequest<GameMessages2.BillFlags, GameMessages2.PlayerSkillCheck> {
        public GetBillPlayerRequest(GameMessages2.BillFlags req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetBillPlayer";
        }

        @Override
        public GameMessages2.PlayerSkillCheck getRspProxy() {
            return newResponse();
        }

        public GameMessages2.PlayerSkillCheck newResponse() {
            return new GameMessages2.PlayerSkillCheck();
        }
    }

    /**
     * Call "BillSkillSort": a SkillList goes in and an EmptyNotice comes out.
     */
    public static class BillSkillSortRequest extends UserExtRequest<GameMessages2.SkillList, GameMessages2.EmptyNotice> {
        public BillSkillSortRequest(GameMessages2.SkillList billSkillSortReq) {
            super(billSkillSortReq);
        }

        @Override
        public String getFuncName() {
            return "BillSkillSort";
        }

        @Override
        public GameMessages2.EmptyNotice getRspProxy() {
            return newResponse();
        }

        public GameMessages2.EmptyNotice newResponse() {
            return new GameMessages2.EmptyNotice();
        }
    }

    /**
     * These base defaults apply to every nested class except BillSkillCheckRequest; change both
     * methods together to keep the flags opposite.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }
}
