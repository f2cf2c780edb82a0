// Stand-in for the Alipay security SDK's report answer (not served as a jar; the app calls it by its
// short name): only what this app calls.
package com.alipay.security.mobile.module.http.model;

public class c {
}
