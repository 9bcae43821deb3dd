/*
 * Response model for the lottery awards: a list of id and score pairs parsed by fastjson under
 * their field names.
 */
package com.telrozo.hanwei.business.pay.paycomplete.model;

import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * The awards of the lottery grid: eight entries, each an id and the points it gives.
 */
public class LotteryAwardListBean implements INoProguard {

    /**
     * Null when the list key is absent. The number of entries is whatever the server sends;
     * nothing here checks it.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One award; id and score are primitives, so missing keys read as 0.
     */
    public static class ListBean implements INoProguard {

        public int id;

        public int score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
