// Stand-in for the Firebase Cloud Messaging message: the app posts a fixed notification and reads
// nothing of it.
package com.google.firebase.messaging;

public class RemoteMessage {
}
