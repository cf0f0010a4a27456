#!/bin/bash
# Unpacks the libraries' aars: their classes go on the classpath (the test ones beside the tests),
# and one aapt run makes R and target/resources.ap_ from src/main/res and the libraries' res.
set -e
shopt -s nullglob
cd "$(dirname "$0")/target"
mkdir -p aar classes test-classes generated-sources/r
res=() packages=()
for aar in aars/*/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    classes=classes; [[ $aar == aars/test/* ]] && classes=test-classes
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
    if [[ $aar == aars/main/* && -d $dir/res ]]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
