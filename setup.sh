#!/usr/bin/env bash
# Prepares a fresh machine (as root) for the build and the tests: Debian's aapt and the
# framework resources it links against, and the phone folders that the game's code names and
# Robolectric does not provide: /system/fonts (one machine font, no DroidSansFallback.ttf)
# and the app's data folder.
set -euo pipefail
apt-get update -qq
apt-get install -y -qq aapt android-framework-res fonts-dejavu-core
mkdir -p /system/fonts /data/data/com.quarovo.wartank_91
cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf /system/fonts/
