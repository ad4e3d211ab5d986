/*
 * Stand-in for the Umeng social SDK's share entity, which no registry serves.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
