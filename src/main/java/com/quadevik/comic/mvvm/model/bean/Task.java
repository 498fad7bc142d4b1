/*
 * Splits welfare tasks into daily (normal) and novice lists of Item rows, each carrying text,
 * icon, reward, button text and progress. Every field is read-only, so a changed task state comes
 * in as a new Item.
 */
package com.quadevik.comic.mvvm.model.bean;

import java.util.List;

/**
 * The welfare tasks (task/list): daily and novice ones.
 */
public class Task {
    private List<Item> normal;
    private List<Item> novice;

    public List<Item> getNormal() {
        return normal;
    }

    public List<Item> getNovice() {
        return novice;
    }

    /**
     * A welfare task.
     */
    public static class Item {
        private String task_id;
        private String title;
        private String desc;
        /** The part of desc shown highlighted. */
        private String highlight;
        /** Icon URL. */
        private String icon;
        /** Coins the task gives. */
        private String gold;
        /** Button text. */
        private String msg;
        /** 0 = open, 1 = done with its reward to claim. */
        private int complete_status;
        /**
         * Both counts are kept as received; nothing here keeps complete_num within max_num.
         */
        private int complete_num;
        private int max_num;

        public String getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getHighlight() {
            return highlight;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Returned as text, so it can be shown as is or parsed before any sum.
         */
        public String getGold() {
            return gold;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Values other than 0 and 1 pass through unchanged; this class does not check them.
         */
        public int getComplete_status() {
            return complete_status;
        }

        public int getComplete_num() {
            return complete_num;
        }

        public int getMax_num() {
            return max_num;
        }
    }
}
