package com.tortelin.boc_juke.model;

/**
 * 我的任务: the same paged shape as TaskList, with each item's status and interest.
 */
public class AlreadyEntity extends TaskList {
}
