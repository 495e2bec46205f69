#!/bin/bash
# Run by the pom in generate-sources, after the AARs are copied to target/aars. Puts the classes of each
# AAR into target/classes (Maven puts no AAR on a class path), then builds R for the app and for every
# AAR with resources, and the resource package that Robolectric loads (target/resources.ap_), with
# Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
res=(); pkgs=()
for a in $T/aars/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes ; done
  if [ -d "$d"/res ] && [ -n "$(ls -A "$d"/res)" ]; then
    res+=(-S "$d"/res)
    pkgs+=("$(grep -o 'package="[^"]*"' "$d"/AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
