#!/usr/bin/env bash
# Unpacks the AARs given by the pom: their classes go to target/classes, their resources are
# linked with the app's by aapt into target/game_moa.apk, and the R classes are compiled.
set -euo pipefail
rm -rf target/aar target/gen
mkdir -p target/aar target/classes target/gen
res=() packages=() n=0
for aar in "$@"; do
  n=$((n + 1))
  dir=target/aar/$n
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/gen -F target/game_moa.apk
javac -encoding UTF-8 -d target/classes $(find target/gen -name R.java)
